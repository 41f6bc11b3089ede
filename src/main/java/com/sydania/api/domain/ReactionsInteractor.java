/*
 * Fetches an insight's reactions and reshapes the summary map before delivering it on the main
 * thread. getReactions passes the response through baseErrorHandler, stamps the insight id, sorts
 * the summary by count from highest to lowest, assigns dense rank weights, and then reverses both
 * maps. setReactions and removeReactions send their change first and then chain into getReactions,
 * so callers receive the reloaded reaction state. The three reshaping steps share response.data
 * and must run in this order: computeWeights needs the summary already sorted, and
 * reverseSummaryOrder reads the weights that computeWeights stored.
 */
package com.sydania.api.domain;

import com.sydania.api.request.ReactionRequest;
import com.sydania.api.response.BaseDataResponse;
import com.sydania.model.Reaction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiServiceProvider;
import unnamed.BaseInteractor;

public class ReactionsInteractor extends BaseInteractor {

    /**
     * Example: a server summary of {1=3, 2=5, 3=3} is sorted to {2=5, 1=3, 3=3}, weighted as {2=0,
     * 1=1, 3=1}, and then reversed to a summary of {3=3, 1=3, 2=5} with weights {3=1, 1=1, 2=0}.
     */
    public static Observable<BaseDataResponse<Reaction>> getReactions(String insightId) {
        return ApiServiceProvider.create("https://apiv2.service.example")
                .getInsightReaction(insightId)
                .map(BaseInteractor::baseErrorHandler)
                .map(response -> attachInsightId(insightId, response))
                .map(ReactionsInteractor::sortSummary)
                .map(ReactionsInteractor::computeWeights)
                .map(ReactionsInteractor::reverseSummaryOrder)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataResponse<Reaction>> removeReactions(String insightId) {
        return ApiServiceProvider.create("https://apiv2.service.example")
                .removeReaction(insightId)
                .flatMap(response -> getReactions(insightId))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseDataResponse<Reaction>> setReactions(ReactionRequest request) {
        return ApiServiceProvider.create("https://apiv2.service.example")
                .setReaction(request)
                .flatMap(response -> getReactions(request.getInsightId()))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Mutates and returns the same response so it fits a map step; a null data field throws here
     * and reaches the subscriber as a stream error.
     */
    public static BaseDataResponse<Reaction> attachInsightId(String insightId, BaseDataResponse<Reaction> response) throws Exception {
        response.data.setInsightId(insightId);
        return response;
    }

    // Orders the summary by count, highest first.
    public static BaseDataResponse<Reaction> sortSummary(BaseDataResponse<Reaction> response) {
        List<Map.Entry<Integer, Integer>> summary = new ArrayList<>(response.data.getSummary().entrySet());
        // The comparator compares e2 to e1, so larger counts come first; Collections.sort is
        // stable, so entries with equal counts keep the source map's iteration order.
        Collections.sort(summary, (e1, e2) -> e2.getValue().compareTo(e1.getValue()));
        // A LinkedHashMap keeps the sorted insertion order, and the later steps depend on that
        // order.
        Map<Integer, Integer> sortedSummary = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> entry : summary) {
            sortedSummary.put(entry.getKey(), entry.getValue());
        }

        response.data.setSummary(sortedSummary);
        return response;
    }

    // Entries with equal counts share a weight; each new count raises the weight by one, starting at 0.
    public static BaseDataResponse<Reaction> computeWeights(BaseDataResponse<Reaction> response) {

        Map<Integer, Integer> weights = new LinkedHashMap<>();
        // Any first count other than -1 differs from this start value, so the first entry raises
        // weight from -1 to 0.
        int prevCount = -1;
        int weight = -1;
        for (Map.Entry<Integer, Integer> summary : response.data.getSummary().entrySet()) {

            // The Integer is unboxed for the comparison, so counts compare by value; weights stay
            // dense only because sortSummary has already placed equal counts next to each other.
            if (prevCount != summary.getValue()) {
                weight++;
            }

            weights.put(summary.getKey(), weight);
            prevCount = summary.getValue();
        }
        response.data.setWeights(weights);
        return response;
    }

    // Reverses the order of both the summary and the weights.
    public static BaseDataResponse<Reaction> reverseSummaryOrder(BaseDataResponse<Reaction> response) {

        // Both key sets are copied into lists so they can be walked by index from the end, while
        // the original maps are still read for values as the new maps are built.
        final ArrayList<Integer> keys = new ArrayList<>(response.data.getSummary().keySet());
        final ArrayList<Integer> weigthKeys = new ArrayList<>(response.data.getWeights().keySet());
        Map<Integer, Integer> summary = new LinkedHashMap<>();
        for (int i = keys.size() - 1; i >= 0; i--) {
            Integer key = keys.get(i);
            summary.put(key, response.data.getSummary().get(key));
        }
        response.data.setSummary(summary);

        Map<Integer, Integer> weights = new LinkedHashMap<>();
        for (int i = weigthKeys.size() - 1; i >= 0; i--) {
            Integer key = weigthKeys.get(i);
            weights.put(key, response.data.getWeights().get(key));
        }
        response.data.setWeights(weights);
        return response;
    }
}
