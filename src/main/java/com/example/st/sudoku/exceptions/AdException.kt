/*
 * Exception type for ad failures; it carries only a message.
 */
package com.example.st.sudoku.exceptions

class AdException(message: String) : Exception(message)
