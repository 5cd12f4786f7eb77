package com.milatia.sudoku.component.di;

public final class R {

    private R() {
    }
}
