/*
 * Pairs a domain model with a group key string; the companion's from builds an anonymous instance,
 * using an empty key when none is given.
 */
package raldetec.digital.app.compose.widget.item

interface ItemContent<DomainModel> {
    companion object {
        fun <DomainModel> from(domainModel: DomainModel, groupKey: String = ""): ItemContent<DomainModel> {
            return object : ItemContent<DomainModel> {
                override val domainModel: DomainModel = domainModel
                override val groupKey: String = groupKey
            }
        }
    }

    val domainModel: DomainModel
    val groupKey: String
}
