package com.norvonor.sport.ui.pages.matches.widget
