/*
 * Gives every presenter and model a getContract accessor typed by CONTRACT.
 */
package com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter;

/**
 * 抽象Contract后,必须加上泛型额外加上getContract
 */
public abstract class SuperBase<CONTRACT> {
    public abstract CONTRACT getContract();
}
