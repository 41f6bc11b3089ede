/*
 * Rx error consumer that hands every failure to the presenter's handleFailure; the throwable
 * itself is neither inspected nor passed on.
 */
package unnamed;

import com.sydania.ui.knowledge.KnowledgePresenter;

import io.reactivex.functions.Consumer;

public final class KnowledgeFailureConsumer implements Consumer<Throwable> {
  public final KnowledgePresenter presenter;

  @Override
  public final void accept(Throwable throwable) {
    this.presenter.handleFailure();
  }

  public KnowledgeFailureConsumer(KnowledgePresenter knowledgePresenter) {
    this.presenter = knowledgePresenter;
  }
}
