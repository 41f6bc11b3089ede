package unnamed;

import com.sydania.model.question.BoostedQuestion;

import java.util.List;

import io.reactivex.functions.Function;

public final class QuestionItemMapper {

    /**
     * Orders the questions by state (open, answered, locked) and time, so a list whose states
     * changed after answering is shown in the same order as a freshly parsed one.
     */
    public static final Function<List<BoostedQuestion>, List<BoostedQuestion>> mapper = BoostedQuestion::sortList;
}
