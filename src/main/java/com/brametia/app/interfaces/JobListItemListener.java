package com.brametia.app.interfaces;

/**
 * Click on a row of a list, with its position and item.
 */
public interface JobListItemListener<T> {
    void jobClickedItem(int position, T data);
}
