/*
 * Ad banner kinds that configured banner type strings map onto.
 */
package com.milatia.sudoku.shared.config.domain.usecase

enum class ConfigAdBannerType {
    BANNER,
    NATIVE
}
