package com.cy.router.sdk.request;

/**
 * 请求标识
 */
public interface RequestTag {
}
