package app.render

/**
 * Render Type
 */
enum class RenderType(val renderTypeValue: Int) {
    // No
    NONE(0),

    // Surface Render
    SURFACE_RENDER(1),

    // Texture Render
    TEXTURE_RENDER(2);
}
