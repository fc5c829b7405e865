package com.cyralin.marrysecretary.model;

import java.util.ArrayList;

/**
 * Reply of Article/getTerms: the article terms shown as the hot-news menu. The first term stands
 * for the recommendation page, every later one gets its own list page.
 */
public class TermsBean {

    ArrayList<Term> terms;

    /**
     * Returns null when the reply has no terms array; callers treat that as no menu.
     */
    public ArrayList<Term> getTerms() {
        // No empty list is made; check for null before reading the first term as the
        // recommendation page.
        return terms;
    }

    /**
     * One menu entry; term_id is sent back as the term_id of Article/getArticles.
     */
    public static class Term {

        String term_id;
        String name;

        public String getTerm_id() {
            return term_id;
        }

        public String getName() {
            return name;
        }
    }
}
