/*
 * Downloads the knowledge list from the v2 API and caches each article's HTML in internal storage,
 * keyed by article URL. fetchArticles runs the list through KnowledgeArticleMapper on an IO
 * thread. cacheArticles starts one background download per article that isArticleUpdateNeeded
 * selects. The DAO timestamp written after a successful save is what later checks compare against.
 */
package com.sydania.api.domain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.sydania.database.KnowledgeDao;
import com.sydania.model.knowledge.Knowledge;
import com.sydania.utils.InternalStorageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiServiceProvider;
import unnamed.BaseInteractor;
import unnamed.KnowledgeArticleMapper;

public class KnowledgeInteractor extends BaseInteractor {

    public static final String ARTICLE_POSTFIX = "?app=true";

    /**
     * Results and errors are discarded; the call only starts the work.
     */
    @SuppressLint("CheckResult")
    public static void fetchArticles(Context context, boolean isForceFetch) {
        fetchKnowledge()
                .map(new KnowledgeArticleMapper(isForceFetch, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                        },
                        error -> {
                        }
                );
    }

    public static Observable<List<Knowledge>> fetchKnowledge() {
        // The delay applies after error handling.
        return ApiServiceProvider.create("https://apiv2.service.example")
                .fetchKnowledge()
                .map(response -> baseErrorHandler(response))
                .delay(500, TimeUnit.MILLISECONDS)
                .map(response -> response.data.getContents())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Each download is subscribed independently and not awaited, so the list returns before any
     * article is written, and a failed download is dropped silently. Entries without a URL or
     * last-modified time are skipped even on a forced fetch.
     */
    public static List cacheArticles(boolean isForceFetch, Context context, List<Knowledge> knowledgeList) throws Exception {
        for (Knowledge knowledge : knowledgeList) {
            if (knowledge.getLastModified() != 0 && !TextUtils.isEmpty(knowledge.getArticleUrl()) && isArticleUpdateNeeded(knowledge, isForceFetch)) {
                ApiServiceProvider.create("https://app.service.example/")
                        .fetchKnowledgeArticle(knowledge.getArticleUrl())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(
                                response -> {
                                    if (response.code() == 200 && !TextUtils.isEmpty(response.body())) {
                                        String baseUrl;
                                        Pattern pattern;
                                        Matcher matcher;
                                        String body = null;
                                        body = response.body();
                                        // Takes the first base href value, single- or
                                        // double-quoted, anywhere in the page; without one, the
                                        // blog root is used.
                                        pattern = Pattern.compile("<base href=[\"']([^\"']+)[\"'][^>]*>", Pattern.DOTALL);
                                        matcher = pattern.matcher(body);
                                        baseUrl = matcher.find() ? matcher.group(1) : "https://blog.service.example";

                                        // Makes root-relative /hs attributes absolute: with base
                                        // B, src="/hs/x.js" becomes src="B/hs/x.js".
                                        body = body.replaceAll("=\"/hs", "=\"" + baseUrl + "/hs");

                                        // The timestamp is recorded only after the file is
                                        // written, so a failed write leaves the article due for
                                        // download next time.
                                        if (InternalStorageUtils.writeToFile(context, knowledge.getArticleUrl(), body)) {
                                            KnowledgeDao.addArticle(knowledge.getArticleUrl(), knowledge.getLastModified());
                                        }
                                    }
                                },
                                error -> {
                                }
                        );
            }
        }

        return knowledgeList;
    }

    /**
     * A forced fetch always qualifies. Otherwise the article needs a URL and a non-zero
     * last-modified time, and it is fetched when the DAO holds 0 or an older timestamp. For
     * example, saved 1000 against 1500 gives true, and saved 1500 against 1500 gives false.
     */
    public static boolean isArticleUpdateNeeded(Knowledge knowledge, boolean isForceFetch) {
        if (isForceFetch)
            return true;

        String url = knowledge.getArticleUrl();
        if (TextUtils.isEmpty(url) || knowledge.getLastModified() == 0)
            return false;

        Long savedLastModified = KnowledgeDao.getTimestampByUrl(url);
        if (savedLastModified == 0)
            return true;

        if (savedLastModified < knowledge.getLastModified())
            return true;

        return false;
    }
}
