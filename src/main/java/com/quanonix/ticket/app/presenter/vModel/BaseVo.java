package com.quanonix.ticket.app.presenter.vModel;

import java.io.Serializable;

/**
 * The base of the view models: it holds the model it shows. Serializable, so a view model keeps its
 * model when it goes through a Bundle.
 */
public class BaseVo<T> implements Serializable {
    protected T mo;

    public BaseVo(T mo) {
        this.mo = mo;
    }
}
