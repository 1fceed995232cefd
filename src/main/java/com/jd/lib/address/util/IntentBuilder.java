package com.jd.lib.address.util;

/**
 * 封装intent的用法
 */
public abstract class IntentBuilder<T> {
}
