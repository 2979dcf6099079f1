package com.telvovex.appcenter.api.entities;

/**
 * A response with a result code (0 is success) and a message.
 */
public interface IBaseRespEntity {

    int getCode();

    String getMessage();
}
