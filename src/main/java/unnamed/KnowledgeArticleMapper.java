package unnamed;

import android.content.Context;

import com.sydania.api.domain.KnowledgeInteractor;
import com.sydania.model.knowledge.Knowledge;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Starts the download of every article that needs one and passes the list on.
 */
public final class KnowledgeArticleMapper implements Function<List<Knowledge>, List> {
    public final boolean isForceFetch;
    public final Context context;

    public KnowledgeArticleMapper(boolean isForceFetch, Context context) {
        this.isForceFetch = isForceFetch;
        this.context = context;
    }

    @Override
    public final List apply(List<Knowledge> knowledgeList) throws Exception {
        return KnowledgeInteractor.cacheArticles(isForceFetch, context, knowledgeList);
    }
}
