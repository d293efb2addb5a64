package com.norvonor.sport.ui.pages.detail.widget
