package com.jaydenxiao.common.base;

/**
 * Marker of the models that fetch a presenter's data.
 */
public interface BaseModel {
}
