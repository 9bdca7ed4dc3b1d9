/*
 * Emits a pair of both sources' latest values whenever either changes; a side with no value yet is
 * null.
 */
package tv.gatsby.app.utils.liveData

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class DoubleTriggerLiveData<A, B>(
    a: MutableLiveData<A>,
    b: MutableLiveData<B>
) : MediatorLiveData<Pair<A?, B?>>() {
    init {
        addSource(a) { value = it to b.value }
        addSource(b) { value = a.value to it }
    }
}
