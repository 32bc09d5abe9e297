package com.talrivel.translator.bean;

/**
 * One tab of the main screen's function strip: its label, whether it starts selected, and the
 * mode type MainActivity.switchMode takes for it.
 */
public class MainFunBean {
    private String name;
    private boolean selected;
    private int type;

    public MainFunBean(String name, boolean selected, int type) {
        this.name = name;
        this.selected = selected;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
