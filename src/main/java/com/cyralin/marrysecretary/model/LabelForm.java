package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of theme/post: the labels ("thclass") a topic of the circle can carry.
 */
public class LabelForm {
    /**
     * An int, so a missing code reads as 0.
     */
    int code;
    List<Label> data;

    public LabelForm() {
    }

    public int getCode() {
        return code;
    }

    /**
     * A missing array becomes an empty list, never null.
     */
    public List<Label> getData() {
        // The empty list is stored, so a label added to it is still there on later calls.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public static class Label {
        String thclass_id;
        String thclass_name;

        public Label() {
        }

        /**
         * Lets callers build a label in code alongside the parsed ones.
         */
        public Label(String thclass_id, String thclass_name) {
            this.thclass_id = thclass_id;
            this.thclass_name = thclass_name;
        }

        public String getThclass_id() {
            return thclass_id;
        }

        public String getThclass_name() {
            return thclass_name;
        }
    }
}
