package ru.syneren.eshop.ui.board.filters

/** The router's result key under which the filters screen hands the applied selection back to the results. */
const val FILTERS_RESULT_KEY = "searchFilters"
