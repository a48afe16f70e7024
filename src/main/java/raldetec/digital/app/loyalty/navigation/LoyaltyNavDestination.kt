/*
 * Destinations the loyalty controller handles. Only Receipt carries data, and the rest are
 * singletons.
 */
package raldetec.digital.app.loyalty.navigation

sealed class LoyaltyNavDestination {

  class Receipt(val receiptId: Int) : LoyaltyNavDestination()

  object PointsHistory : LoyaltyNavDestination()
  object Intro : LoyaltyNavDestination()
  object Faq : LoyaltyNavDestination()
  object Close : LoyaltyNavDestination()
}
