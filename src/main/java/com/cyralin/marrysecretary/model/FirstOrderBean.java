/*
 * Holds the shooting procedure of an order: display lists the step keys in showing order, and each
 * step field is a Procedure whose current marks whether the order has reached it. No getter here
 * returns null, so a screen can walk display and read any step without checks.
 */
package com.cyralin.marrysecretary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单的拍摄流程 (Userprocedure/get_userprocedure)：
 * display 是要显示的步骤 key ("one", "two"...) 的顺序，每个步骤的 current 为 1 表示已进行到该步骤
 */
public class FirstOrderBean {

    private List<String> display;
    private Procedure one;
    private Procedure two;
    private Procedure three;
    private Procedure four;
    private Procedure five;
    private Procedure six;
    private Procedure seven;
    private Procedure eight;
    private Procedure nine;
    private Procedure ten;
    private Procedure eleven;
    private Procedure thirteen;

    public FirstOrderBean() {
    }

    public List<String> getDisplay() {
        // The list is created once and kept, so every later call returns the same object and
        // anything added to it stays.
        if (display == null) {
            display = new ArrayList<>();
        }
        return display;
    }

    public Procedure getOne() {
        return step(one);
    }

    public Procedure getTwo() {
        return step(two);
    }

    public Procedure getThree() {
        return step(three);
    }

    public Procedure getFour() {
        return step(four);
    }

    public Procedure getFive() {
        return step(five);
    }

    public Procedure getSix() {
        return step(six);
    }

    public Procedure getSeven() {
        return step(seven);
    }

    public Procedure getEight() {
        return step(eight);
    }

    public Procedure getNine() {
        return step(nine);
    }

    public Procedure getTen() {
        return step(ten);
    }

    public Procedure getEleven() {
        return step(eleven);
    }

    public Procedure getThirteen() {
        return step(thirteen);
    }

    /** display 里有而回复里没有的步骤按未进行处理 */
    private static Procedure step(Procedure procedure) {
        // The fallback is a fresh Procedure with current left at 0 and is not stored; e.g. display
        // ["one","two"] with no "two" block makes getTwo() report 0.
        return procedure == null ? new Procedure() : procedure;
    }

    /**
     * 一个流程步骤
     */
    public static class Procedure {

        private int current;

        public int getCurrent() {
            return current;
        }
    }
}
