package com.selnora.battery.bean;

/**
 * An answer of the content lists; its callers read nothing of it.
 */
public class BaseWordListBean {
}
