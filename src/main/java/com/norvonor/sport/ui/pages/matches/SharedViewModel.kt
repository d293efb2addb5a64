/*
 * Holds the user balance as LiveData. updateUserBalance uses setValue, so it must run on the main
 * thread.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    private val _userBalance = MutableLiveData<Double>()
    val userBalance: LiveData<Double> get() = _userBalance

    fun updateUserBalance(balance: Double) {
        _userBalance.value = balance
    }

}
