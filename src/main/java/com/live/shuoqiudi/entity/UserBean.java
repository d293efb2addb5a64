package com.live.shuoqiudi.entity;

/** The stored H5 log-in answer ("h5_login_user"). */
public class UserBean extends RespUserInfo {
}
