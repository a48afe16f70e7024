package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.database.entity.DbUser
import io.reactivex.rxjava3.functions.Function

/**
 * Function that extracts the [DbUser] from [Pair<*, *>]
 */
object UserFromPair : Function<Pair<*, *>, DbUser> {
    override fun apply(pair: Pair<*, *>): DbUser {
        // Throws when the second element is null or is not a DbUser.
        return pair.second as DbUser
    }
}
