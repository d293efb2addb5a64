package com.calnevex.compose.data.domain

/**
 * 用户情报UseCase
 *
 * @constructor Create empty Get user info use case
 */

class GetUserInfoUseCase
