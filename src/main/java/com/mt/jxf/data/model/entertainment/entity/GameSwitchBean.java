package com.mt.jxf.data.model.entertainment.entity;

import com.mt.jxf.core.net.base.BaseEntity;

/**
 * One entry of the games answer's switch list; no field of it is read yet.
 */
public class GameSwitchBean implements BaseEntity {
}
