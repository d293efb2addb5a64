package com.live.shuoqiudi.entity;

import java.io.Serializable;

/**
 * Base of the host's response and item beans.
 */
public class BaseVo implements Serializable {
}
