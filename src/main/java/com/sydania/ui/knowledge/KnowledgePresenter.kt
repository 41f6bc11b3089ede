/*
 * Connects the knowledge data source to the feed and category views. A fetch delivers its result
 * on the main thread to consumer objects that hold this presenter. The presenter then passes
 * updates, failures and pauses to whichever views exist. Views exist only after initFeed or
 * initCategory runs, and calls made before that reach nothing. Subscriptions are kept in a
 * DisposeBag tied to the context, which must be an AppCompatActivity.
 */
package com.sydania.ui.knowledge

import android.content.Context
import android.content.Intent
import android.support.v4.util.Pair
import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup
import com.sydania.api.DisposeBag
import com.sydania.api.domain.KnowledgeInteractor
import com.sydania.model.knowledge.Knowledge
import com.sydania.preferences.UserPreferences
import com.sydania.tools.analytics.FranklyAnalytics
import com.sydania.ui.base.ArticleActivity
import com.sydania.ui.knowledge.view.BaseKnowledgeView
import com.sydania.ui.knowledge.view.KnowledgeCategoryView
import com.sydania.ui.knowledge.view.KnowledgeFeedView
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.KnowledgeFailureConsumer
import unnamed.KnowledgeListConsumer

class KnowledgePresenter(private val context: Context) {

    /**
     * A context that is not an AppCompatActivity throws ClassCastException here, when the
     * presenter is constructed.
     */
    private val disposeBag: DisposeBag = DisposeBag(context as AppCompatActivity)

    var feedView: BaseKnowledgeView? = null
    var categoryView: BaseKnowledgeView? = null

    fun fetchKnowledge() {
        // Results are moved to the main thread so the consumers can touch views. Each call starts
        // a separate subscription that is added to the bag.
        val disposable = KnowledgeInteractor
            .fetchKnowledge()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KnowledgeListConsumer(this), KnowledgeFailureConsumer(this))
        disposeBag.add(disposable)
    }

    fun handleFailure() {
       feedView?.handleFailure()
       categoryView?.handleFailure()
    }

    internal fun initCategory(view: ViewGroup) {
        categoryView = KnowledgeCategoryView(context, view, this)
    }

    internal fun initFeed(view: ViewGroup) {
        feedView =  KnowledgeFeedView(context, view, this)
    }

    /**
     * Only an article opened from actions pauses both views first.
     */
    fun openArticle(article: Knowledge, category: String, isFromActions: Boolean) {
        if (isFromActions) {
            pause()
        }
        val articleActivity = Intent(context, ArticleActivity::class.java)
        // A nonzero stored timestamp for the URL means a saved copy exists. The saved copy is read
        // from the app's files directory under the URL's hashCode plus ".html".
        if (article.articleUrl != null && UserPreferences.get().getKnowledgeArticleTimestampByUrl(article.articleUrl) != 0L) {
            // local url
            articleActivity.putExtra("article", "file:///" + context.filesDir + "/" + article.articleUrl.hashCode() + ".html")
        } else {
            articleActivity.putExtra("article", article.articleUrl)
        }
        // Always the original URL, even when "article" points to the saved file.
        articleActivity.putExtra("real_url", article.articleUrl)
        articleActivity.putExtra("title", article.title)
        articleActivity.putExtra("show_share", true)
        // An empty category means the article is opened outside one category, so all its
        // categories and all its subcategories are passed. Otherwise only the subcategories under
        // the given category are passed.
        articleActivity.putExtra(
            "category",
            if (category.isEmpty()) article.categoriesAsString else category
        )
        articleActivity.putExtra(
            "sub_category", if (category.isEmpty()) {
                article.allSubCategoriesAsString
            } else {
                article.getSubCategoriesAsStringByCategory(category)
            }
        )
        FranklyAnalytics.log(context, "open_screen",
            Pair("screen_name", "knowledge_article_screen"))
        context.startActivity(articleActivity)
    }

    internal fun pause() {
        feedView?.onPause()
        categoryView?.onPause()
    }

    fun showLeftViewProgress() {
        feedView?.showProgress()
    }

    fun update(data: List<Knowledge>) {
        feedView?.update(data)
        categoryView?.update(data)
    }
}
