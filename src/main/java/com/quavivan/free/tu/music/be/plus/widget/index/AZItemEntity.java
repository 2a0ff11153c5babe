package com.quavivan.free.tu.music.be.plus.widget.index;

/**
 * One row of a letter-indexed list: the wrapped value and the letter of the group it sorts under.
 */
public class AZItemEntity<T> {

    private T mValue;
    private String mSortLetters;

    public T getValue() {
        return mValue;
    }

    public void setValue(T value) {
        mValue = value;
    }

    public String getSortLetters() {
        return mSortLetters;
    }

    public void setSortLetters(String sortLetters) {
        mSortLetters = sortLetters;
    }
}
