/*
 * Builds a two-boot model from ModelRenderer parts, each boot carrying a small and a big feather,
 * and draws it with the caller's matrix stack, buffer, light, overlay and color. The constructor
 * creates each boot, then creates its two feathers, attaches them to that boot with func_78792_a
 * and sets their angles through setRotationAngle. The per-entity hook has an empty body, so this
 * class never changes those angles after construction.
 */
package net.cyrorex.cloudboots.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelCloudBoots<T extends Entity> extends EntityModel<T> {
	/**
	 * Each field is assigned once in the constructor; each feather field holds a part that is also
	 * attached to the boot on its own side.
	 */
	public final ModelRenderer RightBoot;
	public final ModelRenderer FeatherSmall_r1;
	public final ModelRenderer FeatherBig_r1;
	public final ModelRenderer LeftBoot;
	public final ModelRenderer FeatherSmall_r2;
	public final ModelRenderer FeatherBig_r2;

	public ModelCloudBoots() {
		field_78090_t = 64;
		field_78089_u = 32;

		RightBoot = new ModelRenderer(this);
		RightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		RightBoot.func_78784_a(0, 22).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 1.0F, false);

		FeatherSmall_r1 = new ModelRenderer(this);
		FeatherSmall_r1.func_78793_a(-3.3559F, 6.2879F, 4.5439F);
		RightBoot.func_78792_a(FeatherSmall_r1);
		setRotationAngle(FeatherSmall_r1, 0.0873F, -0.1745F, -0.1745F);
		FeatherSmall_r1.func_78784_a(47, 26).func_228303_a_(-0.3138F, -0.9093F, -2.3634F, 0.0F, 3.0F, 3.0F, 0.0F, false);

		FeatherBig_r1 = new ModelRenderer(this);
		FeatherBig_r1.func_78793_a(-3.3559F, 5.1879F, 3.1439F);
		RightBoot.func_78792_a(FeatherBig_r1);
		setRotationAngle(FeatherBig_r1, 0.0873F, 0.0F, -0.0873F);
		FeatherBig_r1.func_78784_a(45, 16).func_228303_a_(0.1102F, -3.5992F, -2.0935F, 0.0F, 6.0F, 6.0F, 0.0F, false);

		// The left side mirrors the right: the x placement flips sign (-1.9 becomes 1.9, -3.3559
		// becomes 3.3553), and the texture offset moves from (0, 22) to (16, 22).
		LeftBoot = new ModelRenderer(this);
		LeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftBoot.func_78784_a(16, 22).func_228303_a_(-2.0F, 6.0F, -2.0F, 4.0F, 6.0F, 4.0F, 1.0F, false);

		FeatherSmall_r2 = new ModelRenderer(this);
		FeatherSmall_r2.func_78793_a(3.3553F, 6.2922F, 4.542F);
		LeftBoot.func_78792_a(FeatherSmall_r2);
		// The y and z angles are the right feather's negated (-0.1745 becomes 0.1745); the small
		// feather's 0.1745 is twice the big feather's 0.0873.
		setRotationAngle(FeatherSmall_r2, 0.0873F, 0.1745F, 0.1745F);
		FeatherSmall_r2.func_78784_a(47, 26).func_228303_a_(0.3148F, -0.9015F, -2.3658F, 0.0F, 3.0F, 3.0F, 0.0F, false);

		FeatherBig_r2 = new ModelRenderer(this);
		FeatherBig_r2.func_78793_a(3.3553F, 5.1922F, 3.142F);
		LeftBoot.func_78792_a(FeatherBig_r2);
		setRotationAngle(FeatherBig_r2, 0.0873F, 0.0F, 0.0873F);
		FeatherBig_r2.func_78784_a(45, 16).func_228303_a_(-0.1101F, -3.6069F, -2.0909F, 0.0F, 6.0F, 6.0F, 0.0F, false);
	}

	/**
	 * The entity, limb and head arguments are all ignored, so the angles set in the constructor
	 * stay as they are.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	//render
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the two boots get this call directly; each feather is reached only as a part handed
		// to its boot's func_78792_a.
		RightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes x, y and z into the three fields with no conversion or clamping; the constructor uses
	 * it only on the four feathers.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
