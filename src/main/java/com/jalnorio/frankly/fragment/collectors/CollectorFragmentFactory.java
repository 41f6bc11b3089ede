/*
 * Picks the concrete question screen from the question's numeric collector type and hands the
 * question to it through the fragment arguments under ARG_QUESTION.
 */
package com.jalnorio.frankly.fragment.collectors;

import android.os.Bundle;

import com.sydania.model.question.Question;

public class CollectorFragmentFactory {
    /**
     * Key that BaseCollectorFragment.onCreateView reads the question back from.
     */
    public final static String ARG_QUESTION= "question";
    public static BaseCollectorFragment getInstance(Question question){
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_QUESTION, question);
        BaseCollectorFragment fragment;
        // Types 2 and 3 share one screen, as do 4 and 5; 6 and 8 have no case of their own.
        switch (question.collector){
            case 1:
                fragment = new TopCircleFragment();
                break;
            case 2:
            case 3:
                fragment = new BinaryFragment();
                break;
            case 4:
            case 5:
                fragment = new AreaLabelingFragment();
                break;
            case 7:
                fragment = new FieldFragment();
                break;
            case 9:
                fragment = new MeterFragment();
                break;
            case 10:
                fragment = new SlidersFragment();
                break;
            case 11:
                fragment = new EnergyFragment();
                break;
            case 12:
                fragment = new WorkLifeFragment();
                break;
            case 13:
                fragment = new RaterFragment();
                break;
            case 14:
                fragment = new GrowingFragment();
                break;
            case 15:
                fragment = new DistanceCollectorFragment();
                break;
            case 16:
                fragment = new MapFragment();
                break;
            case 17:
                fragment = new SuperbinaryFragment();
                break;
            case 18:
                fragment = new FreeTextFragment();
                break;
            // Unknown types fall back to DummyCollector instead of failing.
            default:
                fragment = new DummyCollector();
                break;
        }
        // Arguments go on the fragment before it is returned so the platform keeps them when it
        // recreates the fragment.
        fragment.setArguments(bundle);

        return fragment;
    }
}
