package raldetec.digital.app.features

import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application

/** The shopping list's stored data (ObjectBox): the type-ahead search and adding an item twice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShoppingListRulesTest {

    @After
    fun endProcess() = AppHost.endProcess()

    private val data get() = BaseApplication.getDataComponent()

    @Test
    fun typeAheadMatchesEveryWordAndKeepsGenericNamesOnce() {
        val typeAhead = data.providesShoppingListTypeAheadDataSource()
        typeAhead.addGenericTypeAhead("Frischmilch laktosefrei").blockingAwait()
        AppHost.run(500) // the entry is kept right after the lookup completes, on the lookup's thread
        typeAhead.addGenericTypeAhead("Milch").blockingAwait() // covered by the longer name: not kept
        typeAhead.addGenericTypeAhead("Buttermilch").blockingAwait()
        typeAhead.addGenericTypeAhead("Milchreis").blockingAwait()
        AppHost.run(500)

        val names = { input: String -> typeAhead.getTypeAheadFor(input).blockingGet().map { it.name } }
        val milk = names("  mILCH ")
        // Names that start with the input come first, the others alphabetically.
        assertEquals(listOf("Milchreis", "Buttermilch", "Frischmilch laktosefrei"),
            milk.filter { it == "Milchreis" || it == "Buttermilch" || it.contains("laktose") })
        assertEquals(0, milk.count { it == "Milch" })
        assertEquals(listOf("Frischmilch laktosefrei"), names("laktosefrei frisch").filter { it.contains("laktose") })
        assertEquals(emptyList<String>(), names("   "))

        // a name that starts with the whole input comes before one that only holds its words
        typeAhead.addGenericTypeAhead("Zitronenlimo kalt gepresst").blockingAwait()
        AppHost.run(500)
        typeAhead.addGenericTypeAhead("Kalte Zitronenlimo").blockingAwait()
        AppHost.run(500)
        assertEquals(listOf("Zitronenlimo kalt gepresst", "Kalte Zitronenlimo"),
            names("zitronenlimo kalt").filter { it == "Zitronenlimo kalt gepresst" || it == "Kalte Zitronenlimo" })
    }

    @Test
    fun addingTheSameItemTwiceCountsItUp() {
        val list = data.provideShoppingListDataSource()
        val item = ShoppingListSearchItem("Haferdrink", 11)
        list.addSearchItemToShoppingList(item).blockingAwait()
        list.addSearchItemToShoppingList(item).blockingAwait()
        val stored = list.getAllItems().blockingFirst().filter { it.name == "Haferdrink" }
        assertEquals(1, stored.size)
        assertEquals(2.0, stored.single().quantity, 0.0)
    }
}
