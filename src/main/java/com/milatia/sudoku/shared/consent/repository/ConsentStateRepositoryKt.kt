package com.milatia.sudoku.shared.consent.repository

/**
 * Factory named like the interface so callers do not refer to the internal implementation class.
 */
fun ConsentStateRepository(): ConsentStateRepository = ConsentStateRepositoryImpl()
