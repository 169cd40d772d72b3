/*
 * Server answer with no keys of its own beyond the inherited Result and ErrMsg envelope.
 */
package com.zalronix.anquan.httpbean;

public class ZYCollection extends ZYBaseHttpBean {
}
