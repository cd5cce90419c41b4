package com.brametia.app.interfaces;

import com.brametia.library.CustomException;

/**
 * Result of an API call made by a model.
 */
public interface IBaseModelListener<T> {
    void onSuccessfulApi(long taskId, T data);

    void onFailureApi(long taskId, CustomException e);
}
