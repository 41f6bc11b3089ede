package unnamed;

import com.jalnorio.frankly.collector.BaseCollector;
import com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment;
import com.sydania.model.question.Question;

/**
 * The collector every question fragment starts with: only the fields common to all question types
 * (comment and notice settings, colour), read from the question's metadata.
 */
public final class CommonCollector extends BaseCollector {
    public final BaseCollectorFragment fragment;

    public CommonCollector(BaseCollectorFragment fragment, Question question) {
        super(question);
        this.fragment = fragment;
    }
}
