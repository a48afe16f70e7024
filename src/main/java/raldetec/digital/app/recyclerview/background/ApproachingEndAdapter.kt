/*
 * Adapter that reports, on each bind, whether the bound position is within distanceToEnd of the
 * data end. Consumers obtain the subject and react to each emitted boolean.
 */
package raldetec.digital.app.recyclerview.background

import raldetec.digital.app.recyclerview.BaseAdapter
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.recyclerview.BaseViewHolder
import io.reactivex.rxjava3.subjects.PublishSubject

class ApproachingEndAdapter : BaseAdapter() {

    private val approachingEndSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var distanceToEnd = 8

    override fun onBindViewHolder(
        holder: BaseViewHolder<out BaseDataSourceItem<*>>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // With distanceToEnd 8 and 20 items, position 12 emits true (12 + 8 >= 20) and position 11
        // emits false.
        val isNearEnd = position + distanceToEnd >= dataSource.size
        approachingEndSubject.onNext(isNearEnd)
    }

    /**
     * Passing a value changes the threshold for later binds; omitting it keeps the current one.
     */
    fun getApproachingEndPublishSubject(distanceToEnd: Int = this.distanceToEnd): PublishSubject<Boolean> {
        this.distanceToEnd = distanceToEnd
        return approachingEndSubject
    }

    companion object
}
