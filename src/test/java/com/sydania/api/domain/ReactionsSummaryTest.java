package com.sydania.api.domain;

import static org.junit.Assert.assertEquals;

import com.sydania.api.response.BaseDataResponse;
import com.sydania.model.Reaction;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReactionsSummaryTest {

    /** The summary is shown fewest first; equal counts share a weight, and the most given reaction has weight 0. */
    @Test
    public void summaryIsOrderedByCountWithSharedWeights() {
        BaseDataResponse<Reaction> response = new BaseDataResponse<>();
        response.data = new Reaction();
        Map<Integer, Integer> summary = new LinkedHashMap<>();
        summary.put(3, 2);
        summary.put(1, 5);
        summary.put(4, 1);
        summary.put(2, 5);
        response.data.setSummary(summary);

        Reaction reaction = ReactionsInteractor.reverseSummaryOrder(ReactionsInteractor.computeWeights(ReactionsInteractor.sortSummary(response))).data;

        assertEquals(Arrays.asList(4, 3, 2, 1), new ArrayList<>(reaction.getSummary().keySet()));
        assertEquals(Arrays.asList(2, 1, 0, 0), new ArrayList<>(reaction.getWeights().values()));
    }
}
