/*
 * Rx consumer that forwards each emitted knowledge list to the presenter's update method.
 */
package unnamed

import com.sydania.model.knowledge.Knowledge
import com.sydania.ui.knowledge.KnowledgePresenter
import io.reactivex.functions.Consumer

class KnowledgeListConsumer(val presenter: KnowledgePresenter) : Consumer<List<Knowledge>>{
    override fun accept(list:List<Knowledge>) {
        presenter.update(list)
    }
}
