package com.sydania.utils;

import static org.junit.Assert.assertEquals;

import com.sydania.model.question.BoostedQuestion;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class TupleTest {

    /** Questions travel to the question screen as a Serializable extra, colours included. */
    @Test
    public void questionColoursSurviveSerialization() throws Exception {
        BoostedQuestion question = new BoostedQuestion();
        question.setColors(new Tuple<>(0xFF112233, 0xFF445566));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(question);
        BoostedQuestion back = (BoostedQuestion) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals(Integer.valueOf(0xFF112233), back.getColors().first);
        assertEquals(Integer.valueOf(0xFF445566), back.getColors().second);
    }
}
