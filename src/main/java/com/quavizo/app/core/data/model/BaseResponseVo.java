package com.quavizo.app.core.data.model;

/**
 * A reply that carries no data beyond its state and message.
 */
public class BaseResponseVo extends BaseVo {
}
