/*
 * Generic serializable callback that receives one result value when a task finishes.
 */
package com.alvovio.data.callback;

import java.io.Serializable;

public interface TaskCallback<T> extends Serializable {

    void onFinished(T data);
}
