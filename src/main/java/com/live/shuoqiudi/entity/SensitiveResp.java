/*
 * Carries the answer's code and msg with a plain list of strings.
 */
package com.live.shuoqiudi.entity;

import java.util.List;

public class SensitiveResp extends BaseVo {
    public String code;
    public String msg;
    public List<String> data;
}
