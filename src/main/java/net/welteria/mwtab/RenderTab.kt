/*
 * Draws a tab overlay laid out in a fixed 1474×724 space that is scaled to fit the screen. A large
 * rounded panel holds the header, the tps and online counters, and a scrollable four-column grid
 * of player tiles with a scrollbar. Two smaller panels on the right list top entries. The wheel
 * listener moves targetScroll, while render eases displayScroll toward it and clamps both to the
 * grid's range each frame, so render is expected to run once per frame and the easing speed
 * follows the frame rate.
 */
package net.welteria.mwtab

import java.awt.Color
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

import net.welteria.multicore.api.render.MCVertexFormat
import net.welteria.multicore.api.resource.MCResource
import net.welteria.multicore.core.event.RootEvents
import net.welteria.multicore.core.event.events.general.ScrollEvent
import net.welteria.multicore.core.gui.GuiManager
import net.welteria.multicore.core.render.BufferBuilder
import net.welteria.multicore.core.render.GLManager
import net.welteria.multicore.core.render.shader.DefaultShaders
import net.welteria.multicore.core.render.stencil.StencilStack
import net.welteria.multicore.core.resource.ResourceManager
import net.welteria.multicore.core.util.RenderUtil
import net.welteria.multicore.core.util.TextureUVHelper
import net.welteria.mwtab.base.TabListPlayerEntry
import net.welteria.mwtab.base.TopsListPlayerEntry
import net.welteria.mwtab.core.MWTabFonts
import net.welteria.mwtab.core.PlayerSkinCache
import net.welteria.mwtab.core.TabListData
import net.welteria.mwtab.util.FitOnScreenHelper
import net.welteria.mwtab.warcrimes.ClamperHelper
import net.welteria.mwtab.warcrimes.drawHorizontallyCenteredStringWithMaxWidth
import net.welteria.mwtab.warcrimes.drawStringRightAligned

object RenderTab {
    /**
     * Wheel delta is multiplied by this and added as is, so the scroll direction follows the sign
     * of the event's deltaWheel.
     */
    private const val SCROLL_SPEED = 0.5
    /**
     * Visible height of the player grid, used both for the grid's clip shape and for the scroll
     * range.
     */
    private const val PLAYERS_AREA_HEIGHT = 540

    /**
     * Textures are looked up once, when the object is first initialised, and reused every frame.
     */
    private val goodGirlPng = ResourceManager.getTexture(MCResource("silly/good_girl.png"))
    private val logoPng = ResourceManager.getTexture(MCResource("textures/logo.png"))
    private val lazyPng = ResourceManager.getTexture(MCResource("textures/lazy.png"))
    private val topIconsPng = ResourceManager.getTexture(MCResource("textures/icons.png"))

    /**
     * targetScroll is where wheel input wants the grid to be, and displayScroll trails it and is
     * what gets drawn. After clamping, both lie between minus the scroll range and 0: 0 shows the
     * first row, and negative values move the grid up.
     */
    private var targetScroll = 0.0
    private var displayScroll = 0.0

    /**
     * The listener only accumulates and can push targetScroll out of range; it is pulled back into
     * range at the next renderMainPlayerList.
     */
    init {
        RootEvents.listen(ScrollEvent::class.java) { event ->
            targetScroll += event.deltaWheel * SCROLL_SPEED
        }
    }

    fun render() {
        GLManager.enableBlend()
        GLManager.enableAlphaTest()
        // Each call closes 20% of the remaining gap. Example: target -100 and display 0 give -20,
        // then -36, then -48.8, approaching without overshoot.
        val diff = targetScroll - displayScroll
        displayScroll += diff * 0.2
        GLManager.pushMatrix()
        GuiManager.resetGuiScale()
        // Every coordinate below lives in this 1474-wide space: the 1132 main panel, a 20 gap, and
        // the 322 side panels (1132+20+322=1474).
        FitOnScreenHelper.transformToFitOnScreen(1474.0, 724.0)
        // The lambda draws the rounded 1132×724 shape that serves as the mask for drawing until
        // the matching endStencil.
        StencilStack.beginStencil {
            val shader = DefaultShaders.SOLID_ROUNDED_RECTANGLE_SHADER
            shader.start()
            shader.setUniformF("rect_width", 1132.0f)
            shader.setUniformF("rect_height", 724.0f)
            shader.setUniformF("radius_tl", 24.0f)
            shader.setUniformF("radius_bl", 24.0f)
            shader.setUniformF("radius_tr", 24.0f)
            shader.setUniformF("radius_br", 24.0f)
            RenderUtil.texturedRect(0.0, 0.0, 1132.0, 724.0)
            shader.end()
        }
        // Texturing is switched off so the rect fills with flat half-transparent black, then
        // switched back on with white so later textured draws are not tinted.
        GLManager.disableTexture()
        GLManager.color4F(0.0f, 0.0f, 0.0f, 0.5f)
        RenderUtil.rect(0.0, 0.0, 1132.0, 724.0)
        GLManager.enableTexture()
        GLManager.color4F(1.0f, 1.0f, 1.0f, 1.0f)
        // Runs inside the main panel's mask, and the grid inside it opens its own nested stencil.
        renderMainPlayerList()
        StencilStack.endStencil()
        // Each side panel pushes its own matrix, so the x=1152 offset is undone before the next
        // panel.
        GLManager.pushMatrix()
        GLManager.translateD(1152.0, 0.0, 0.0)
        StencilStack.beginStencil {
            val shader = DefaultShaders.SOLID_ROUNDED_RECTANGLE_SHADER
            shader.start()
            shader.setUniformF("rect_width", 322.0f)
            shader.setUniformF("rect_height", 349.0f)
            shader.setUniformF("radius_tl", 24.0f)
            shader.setUniformF("radius_bl", 24.0f)
            shader.setUniformF("radius_tr", 24.0f)
            shader.setUniformF("radius_br", 24.0f)
            RenderUtil.texturedRect(0.0, 0.0, 322.0, 349.0)
            shader.end()
        }
        GLManager.disableTexture()
        GLManager.color4F(0.0f, 0.0f, 0.0f, 0.5f)
        RenderUtil.rect(0.0, 0.0, 322.0, 349.0)

        renderTop("Топ онлайна", TabListData.onlineTop)
        StencilStack.endStencil()
        GLManager.popMatrix()
        GLManager.pushMatrix()
        // 375 is the 349 panel height plus a 26 gap, and 375+349=724, so this panel's bottom lines
        // up with the main panel's bottom.
        GLManager.translateD(1152.0, 375.0, 0.0)
        StencilStack.beginStencil {
            val shader = DefaultShaders.SOLID_ROUNDED_RECTANGLE_SHADER
            shader.start()
            shader.setUniformF("rect_width", 322.0f)
            shader.setUniformF("rect_height", 349.0f)
            shader.setUniformF("radius_tl", 24.0f)
            shader.setUniformF("radius_bl", 24.0f)
            shader.setUniformF("radius_tr", 24.0f)
            shader.setUniformF("radius_br", 24.0f)
            RenderUtil.texturedRect(0.0, 0.0, 322.0, 349.0)
            shader.end()
        }
        GLManager.disableTexture()
        GLManager.color4F(0.0f, 0.0f, 0.0f, 0.5f)
        RenderUtil.rect(0.0, 0.0, 322.0, 349.0)
        renderTop("Топ богатства", TabListData.moneyTop)
        StencilStack.endStencil()
        GLManager.popMatrix()
        // Matches the first push in render, undoing the fit-on-screen transform for the caller.
        GLManager.popMatrix()
    }

    /**
     * The title is centred at x=161, half of the 322 panel width. Each non-null entry gets a tile
     * 80 units below the previous slot, starting at y=89. A null slot is skipped but keeps its
     * place, so a missing entry leaves a gap.
     */
    private fun renderTop(title: String, data: Array<TopsListPlayerEntry?>) {
        GLManager.pushMatrix()
        GLManager.pushMatrix()
        GLManager.color4F(1f, 1f, 1f, 1f)
        GLManager.translateD(161.0, 36.0, 0.0)
        MWTabFonts.PRIMARY_FONT.drawHorizontallyCenteredString(title, 24)
        GLManager.popMatrix()
        // The index also picks the outline colour and icon in renderTopPlayerTile, which only
        // support indexes 0 to 2.
        data.forEachIndexed { i, el ->
            val off = i * 80
            if (el != null) {
                renderTopPlayerTile(40.0, 89.0 + off, el.name, el.subTitle, i)
            }
        }
        GLManager.popMatrix()
    }

    private fun renderMainPlayerList() {
        val playersList = TabListData.orderedPlayersList()
        GLManager.pushMatrix()
        GLManager.color4F(1.0f, 1.0f, 1.0f, 0.75f)
        GLManager.translateD(1092.0, 42.0, 0.0)
        // Right-aligned at x=1092, which is 40 in from the panel's 1132 right edge, matching the
        // 40 left margin of the logo.
        MWTabFonts.PRIMARY_FONT.drawStringRightAligned("tps: ${TabListData.tps}", 20)
        GLManager.popMatrix()
        GLManager.pushMatrix()
        GLManager.translateD(40.0, 40.0, 0.0)
        GLManager.color4F(1.0f, 1.0f, 1.0f, 1.0f)
        GLManager.enableTexture()
        logoPng.bind()
        RenderUtil.texturedRect(0.0, 0.0, 60.0, 60.0)
        GLManager.popMatrix()
        GLManager.pushMatrix()
        GLManager.translateD(110.0, 40.0, 0.0)
        MWTabFonts.PRIMARY_FONT.drawString("MythicalWorld", 24)
        GLManager.translateD(0.0, 30.0, 0.0)
        GLManager.color4F(1.0f, 1.0f, 1.0f, 0.75f)
        MWTabFonts.PRIMARY_FONT.drawString(TabListData.branchName, 20)
        GLManager.popMatrix()

        GLManager.pushMatrix()
        // Centred horizontally in the 1132-wide panel, near its bottom edge.
        GLManager.translateD(1132 / 2.0, 677.0, 0.0)
        GLManager.color4F(1.0f, 1.0f, 1.0f, 0.75f)
        MWTabFonts.PRIMARY_FONT.drawHorizontallyCenteredString("online: ${playersList.size}/${TabListData.maxOnline}", 20)
        GLManager.popMatrix()

        // Players sit four to a row 80 px apart, and the last row needs only its 60 px tile
        // height. Example: 9 players give floor(8/4)=2 full steps, so 2*80+60 = 220. An empty list
        // needs no height, and its bar fills the track.
        val requiredHeight = max((floor((playersList.size - 1) / 4.0) * 80) + 60, 0.0)
        GLManager.pushMatrix()

        // Fraction of the grid that is visible. Example: a 220-high grid fits in 540, so min keeps
        // 1.0; a 1000-high grid gives 0.54.
        val scrollBarSize = min(1.0, PLAYERS_AREA_HEIGHT / requiredHeight)
        GLManager.translateD(1088.0, 160.0, 0.0)
        // How far up the grid can move. Example: 1000 high minus 540 gives 460, so scroll is kept
        // between -460 and 0.
        val maxRequiredScroll = max(requiredHeight - PLAYERS_AREA_HEIGHT, 0.0)
        // Both values are clamped every frame, so wheel input past either end is dropped, and a
        // shrinking player list pulls the view back into range.
        targetScroll = ClamperHelper.clamp(-maxRequiredScroll, 0.0, targetScroll)
        displayScroll = ClamperHelper.clamp(-maxRequiredScroll, 0.0, displayScroll)

        // The track is 4×460 at (1088,160), drawn in half-transparent white. The bar reuses the
        // same shader with its own height.
        val trackShader = DefaultShaders.SOLID_ROUNDED_RECTANGLE_SHADER
        trackShader.start()
        trackShader.setUniformF("rect_width", 4.0f)
        trackShader.setUniformF("rect_height", 460.0f)
        trackShader.setUniformF("radius_tl", 2.0f)
        trackShader.setUniformF("radius_bl", 2.0f)
        trackShader.setUniformF("radius_tr", 2.0f)
        trackShader.setUniformF("radius_br", 2.0f)
        GLManager.color4F(1.0f, 1.0f, 1.0f, 0.5f)
        RenderUtil.texturedRect(0.0, 0.0, 4.0, 460.0)
        trackShader.end()

        val barShader = DefaultShaders.SOLID_ROUNDED_RECTANGLE_SHADER
        barShader.start()
        val scrollBarHeight = 460.0 * scrollBarSize
        // Track length not covered by the bar, which is how far the bar can travel.
        val unfillness = 460.0 - scrollBarHeight
        // Nothing to scroll when all players fit, so the bar stays at the top
        val scrollingProgress = if (maxRequiredScroll > 0.0) displayScroll / maxRequiredScroll else 0.0
        barShader.setUniformF("rect_width", 4.0f)
        barShader.setUniformF("rect_height", scrollBarHeight.toFloat())
        barShader.setUniformF("radius_tl", 2.0f)
        barShader.setUniformF("radius_bl", 2.0f)
        barShader.setUniformF("radius_tr", 2.0f)
        barShader.setUniformF("radius_br", 2.0f)
        GLManager.color4F(0.50980395f, 0.62352943f, 0.9098039f, 1f)
        // displayScroll is at most 0, so progress runs from 0 to -1 and the bar moves down from 0
        // to unfillness. Example: bar 248.4, unfillness 211.6, progress -0.5 gives y=105.8.
        RenderUtil.texturedRect(0.0, -unfillness * scrollingProgress, 4.0, scrollBarHeight)
        barShader.end()
        GLManager.popMatrix()

        GLManager.pushMatrix()
        GLManager.color4F(1f, 1f, 1f, 1f)
        GLManager.translateD(40.0, 120.0, 0.0)

        // Masks the grid to a 1028×540 window, where 1028 is three 262 steps plus one 242 tile, so
        // rows scrolled outside it are hidden.
        StencilStack.beginStencil {
            GLManager.disableTexture()
            RenderUtil.texturedRect(0.0, 0.0, 1028.0, PLAYERS_AREA_HEIGHT.toDouble())
        }
        // Applied after the mask is drawn, so the window stays fixed while the tiles move.
        GLManager.translateD(0.0, displayScroll, 0.0)
        // Tile i goes to column i%4 and row i/4, with a 262 column step (242 tile plus 20 gap).
        // Example: i=5 gives column 1, row 1, placed at (262,80).
        for (i in playersList.indices) {
            val row = floor(i.toDouble() / 4.0).toInt()
            val inRowI = i % 4
            val x = inRowI * 262
            val y = row * 80
            renderPlayerTile(x.toDouble(), y.toDouble(), playersList[i])
        }
        StencilStack.endStencil()
        GLManager.popMatrix()
    }

    private fun renderTopPlayerTile(x: Double, y: Double, playerName: String, subTitle: String, placeIdx: Int) {
        // placeIdx indexes this three-entry array and the three-icon strip below, so only 0, 1 and
        // 2 are valid.
        val colors = arrayOf(Color.YELLOW, Color.WHITE, Color.ORANGE)
        val outlineColor = colors[placeIdx]
        GLManager.pushMatrix()
        GLManager.translateD(x, y, 0.0)
        StencilStack.beginStencil {
            val shader = DefaultShaders.SOLID_ROUNDED_RECTANGLE_SHADER
            shader.start()
            shader.setUniformF("rect_width", 242.0f)
            shader.setUniformF("rect_height", 60.0f)
            shader.setUniformF("radius_tl", 30.0f)
            shader.setUniformF("radius_bl", 30.0f)
            shader.setUniformF("radius_tr", 10.0f)
            shader.setUniformF("radius_br", 10.0f)
            RenderUtil.texturedRect(0.0, 0.0, 242.0, 60.0)
            shader.end()
        }
        GLManager.disableTexture()
        GLManager.color4F(0.0f, 0.0f, 0.0f, 0.75f)
        RenderUtil.rect(0.0, 0.0, 242.0, 60.0)
        GLManager.pushMatrix()
        // Converts the 0–255 colour channels to 0–1, tinting the image drawn 1 unit inside the
        // tile edge.
        GLManager.color4F(outlineColor.red.toFloat() / 255.0f, outlineColor.green.toFloat() / 255.0f, outlineColor.blue.toFloat() / 255.0f, 1f)
        GLManager.enableTexture()
        lazyPng.bind()
        RenderUtil.texturedRect(1.0, 1.0, 240.0, 58.0)
        GLManager.popMatrix()
        GLManager.pushMatrix()
        GLManager.color4F(1.0f, 1.0f, 1.0f, 1.0f)
        GLManager.translateD(150.0, 5.0, 0.0)
        // Name and subtitle are centred at x=150 and kept within 178 wide, which leaves the left
        // part of the tile for the head.
        MWTabFonts.PRIMARY_FONT.drawHorizontallyCenteredStringWithMaxWidth(playerName, 178, 20)
        GLManager.color4F(1.0f, 1.0f, 1.0f, 0.75f)
        GLManager.translateD(0.0, 25.0, 0.0)
        MWTabFonts.PRIMARY_FONT.drawHorizontallyCenteredStringWithMaxWidth(subTitle, 178, 14)
        GLManager.popMatrix()
        GLManager.pushMatrix()
        GLManager.color4F(1.0f, 1.0f, 1.0f, 1.0f)
        // The head cube is 16 units, and the 2× scale makes it 32 units across, placed at (42,20).
        GLManager.translateD(42.0, 20.0, 32.0)
        GLManager.scaleD(2.0, 2.0, 2.0)
        val skin = PlayerSkinCache.getSkin(playerName)
        if (skin != null) {
            GLManager.enableTexture()
            skin.bind()
            // Translating to the cube centre (8,8,8) before rotating and back afterwards turns the
            // head about its own centre, not its corner.
            GLManager.translateD(8.0, 8.0, 8.0)
            GLManager.rotateD(-45.0, -0.0, -1.0, -0.0)
            GLManager.rotateD(15.0, -0.1, -0.0, -0.1)
            GLManager.translateD(-8.0, -8.0, -8.0)
            // Each group of four pos calls in renderHeadLayer forms one face, all collected
            // between begin and draw.
            BufferBuilder.begin(7, MCVertexFormat.POSITION_TEX)

            // The base layer uses skin texture offset 0. The overlay layer is 32 texels to the
            // right and grown by 1 unit, so it sits half a unit outside the base faces.
            renderHeadLayer(0, 0, 0.0)
            renderHeadLayer(32, 0, 1.0)

            BufferBuilder.draw()
        }
        GLManager.popMatrix()
        // The stencil ends here, so the place icon drawn next is not masked by the tile's rounded
        // shape.
        StencilStack.endStencil()
        GLManager.pushMatrix()
        GLManager.translateD(0.0, 0.0, 0.0)
        topIconsPng.bind()
        GLManager.enableTexture()
        // The 600×200 sheet holds three 200×200 icons side by side. Example: placeIdx 1 selects
        // texels 200 to 400.
        val iconUvHelper = TextureUVHelper(600, 200)
        val fuv1 = iconUvHelper.getUV(placeIdx * 200, 0)
        val fuv2 = iconUvHelper.getUV(placeIdx * 200 + 200, 200)
        BufferBuilder.begin(7, MCVertexFormat.POSITION_TEX)
        // Corners go bottom-left, bottom-right, top-right and top-left, each with its matching UV,
        // forming a 20×20 quad at the tile's corner.
        BufferBuilder.pos(0.0, 20.0).tex(fuv1.first, fuv2.second).endVertex()
        BufferBuilder.pos(20.0, 20.0).tex(fuv2.first, fuv2.second).endVertex()
        BufferBuilder.pos(20.0, 0.0).tex(fuv2.first, fuv1.second).endVertex()
        BufferBuilder.pos(0.0, 0.0).tex(fuv1.first, fuv1.second).endVertex()
        BufferBuilder.draw()
        GLManager.popMatrix()
        GLManager.popMatrix()
    }

    private fun renderPlayerTile(x: Double, y: Double, player: TabListPlayerEntry) {
        // Only these two exact names get the extra image drawn near the end of this method.
        val isSpecial = (player.name == "SamplePlayerA" || player.name == "SamplePlayerB")
        GLManager.pushMatrix()
        GLManager.translateD(x, y, 0.0)
        StencilStack.beginStencil {
            val shader = DefaultShaders.SOLID_ROUNDED_RECTANGLE_SHADER
            shader.start()
            shader.setUniformF("rect_width", 242.0f)
            shader.setUniformF("rect_height", 60.0f)
            shader.setUniformF("radius_tl", 30.0f)
            shader.setUniformF("radius_bl", 30.0f)
            shader.setUniformF("radius_tr", 10.0f)
            shader.setUniformF("radius_br", 10.0f)
            RenderUtil.texturedRect(0.0, 0.0, 242.0, 60.0)
            shader.end()
        }
        val gradientShader = DefaultShaders.HORIZONTAL_GRADIENT
        gradientShader.start()
        // The masks split a 0xRRGGBB int into 0–1 channels and ignore any higher bits. Example:
        // 0x3366FF gives 0.2, 0.4 and 1.0.
        val fr = ((player.gradientFrom and 16711680) shr 16) / 255.0f
        val fg = ((player.gradientFrom and 65280) shr 8) / 255.0f
        val fb = (player.gradientFrom and 255) / 255.0f
        val tr = ((player.gradientTo and 16711680) shr 16) / 255.0f
        val tg = ((player.gradientTo and 65280) shr 8) / 255.0f
        val tb = (player.gradientTo and 255) / 255.0f
        // Both gradient ends use a fixed 0.75 alpha, whatever the player's colours are.
        gradientShader.setUniformVec4("color_from", fr, fg, fb, 0.75f)
        gradientShader.setUniformVec4("color_to", tr, tg, tb, 0.75f)
        RenderUtil.texturedRect(0.0, 0.0, 242.0, 60.0)
        gradientShader.end()
        GLManager.pushMatrix()
        GLManager.color4F(1.0f, 1.0f, 1.0f, 1.0f)
        GLManager.translateD(150.0, 5.0, 0.0)
        MWTabFonts.PRIMARY_FONT.drawHorizontallyCenteredStringWithMaxWidth(player.name, 178, 20)
        GLManager.color4F(1.0f, 1.0f, 1.0f, 0.75f)
        GLManager.translateD(0.0, 25.0, 0.0)
        MWTabFonts.PRIMARY_FONT.drawHorizontallyCenteredStringWithMaxWidth(player.prefix, 178, 14)
        GLManager.popMatrix()
        GLManager.pushMatrix()
        GLManager.color4F(1.0f, 1.0f, 1.0f, 1.0f)
        GLManager.translateD(42.0, 20.0, 32.0)
        GLManager.scaleD(2.0, 2.0, 2.0)
        val skin = PlayerSkinCache.getSkin(player.name)
        if (skin != null) {
            GLManager.enableTexture()
            skin.bind()
            GLManager.translateD(8.0, 8.0, 8.0)
            GLManager.rotateD(-45.0, -0.0, -1.0, -0.0)
            GLManager.rotateD(15.0, -0.1, -0.0, -0.1)
            GLManager.translateD(-8.0, -8.0, -8.0)
            BufferBuilder.begin(7, MCVertexFormat.POSITION_TEX)

            renderHeadLayer(0, 0, 0.0)
            renderHeadLayer(32, 0, 1.0)

            BufferBuilder.draw()
        }
        GLManager.popMatrix()
        if (isSpecial) {
            GLManager.pushMatrix()

            GLManager.color4F(1f, 1f, 1f, 1f)
            GLManager.enableTexture()
            goodGirlPng.bind()
            RenderUtil.texturedRect(198.0, -11.0, 69.0, 69.0)

            GLManager.popMatrix()
        }
        StencilStack.endStencil()
        GLManager.popMatrix()
    }

    /**
     * Adds front, left and top faces of a 16-unit cube to the buffer that the caller opened.
     * extend grows the cube by half its value on each side. Example: extend 1 gives close -0.5 and
     * far 16.5, a cube 17 wide.
     */
    private fun renderHeadLayer(texOffX: Int, texOffY: Int, extend: Double) {
        val halfExtend = extend / 2.0
        val far = 16.0 + halfExtend
        val close = -halfExtend

        // UVs come from a 64×64 skin layout in which each face is an 8×8 texel block.
        val texHelper = TextureUVHelper(64, 64)

        // The left face uses texels 0–8 across and 8–16 down, shifted by the layer offset. The
        // front face uses 8–16 in both directions.
        val uv2 = texHelper
            .getUV(0 + texOffX, 8 + texOffY)
        val uv1 = texHelper
            .getUV(8 + texOffX, 16 + texOffY)
        val front_uv1 = texHelper
            .getUV(8 + texOffX, 8 + texOffY)
        val front_uv2 = texHelper
            .getUV(16 + texOffX, 16 + texOffY)

        //Front layer
        BufferBuilder.pos(close, far, -close).tex(front_uv1.first, front_uv2.second).endVertex()
        // The front face lies in the plane z=-close, which is halfExtend toward the viewer.
        BufferBuilder.pos(far, far, -close).tex(front_uv2.first, front_uv2.second).endVertex()
        BufferBuilder.pos(far, close, -close).tex(front_uv2.first, front_uv1.second).endVertex()
        BufferBuilder.pos(close, close, -close).tex(front_uv1.first, front_uv1.second).endVertex()

        // Left layer
        BufferBuilder.pos(close, far, -far).tex(uv2.first, uv1.second).endVertex()
        // The left face spans z from -far to -close at x=close.
        BufferBuilder.pos(close, far, -close).tex(uv1.first, uv1.second).endVertex()
        BufferBuilder.pos(close, close, -close).tex(uv1.first, uv2.second).endVertex()
        BufferBuilder.pos(close, close, -far).tex(uv2.first, uv2.second).endVertex()

        // The top face uses texels 8–16 across and 0–8 down, shifted by the layer offset.
        val uv3 = texHelper
            .getUV(8 + texOffX, 0 + texOffY)
        val uv4 = texHelper
            .getUV(16 + texOffX, 8 + texOffY)
        // Top layer
        BufferBuilder.pos(close, close, -close).tex(uv3.first, uv4.second).endVertex()
        // The top face lies in the plane y=close, spanning z from -close to -far.
        BufferBuilder.pos(far, close, -close).tex(uv4.first, uv4.second).endVertex()
        BufferBuilder.pos(far, close, -far).tex(uv4.first, uv3.second).endVertex()
        BufferBuilder.pos(close, close, -far).tex(uv3.first, uv3.second).endVertex()
    }
}
