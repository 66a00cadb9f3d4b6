/*
 * Plain data holder for one stop sign: an id, a symbol and a title, all strings, each read and
 * written through its own getter and setter.
 */
package com.lorriria.Example.Item;

public class StopSignsItem {
    private String id, symbol, title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
