/*
 * Runs at the head of class_329's setOverlayMessage, so every overlay message is read before that
 * method runs. When the whole text fits the pattern, the trailing time becomes an absolute expiry
 * stored under the leading label through Cooldowns.setActionBarText. Messages that do not fit are
 * ignored, and the original method always continues.
 */
package com.midedor.mixin;

import com.midedor.Cooldowns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2561;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class CooldownsMixin {

    // Matches "<ability> <separator> <seconds>.<tenths>s"
    @Unique
    private static final Pattern ACTION_BAR_PATTERN = Pattern.compile("(.+?) \\S+ (\\d+\\.\\d+s)");

    @Inject(method = "setOverlayMessage", at = @At("HEAD"))
    private void onSetOverlayMessage(class_2561 message, boolean tinted, CallbackInfo ci) {
        String actionBarText = message.getString();

        Matcher matcher = ACTION_BAR_PATTERN.matcher(actionBarText);
        // matches() needs the entire string to fit. For example, "Dash >> 3.5s" gives ability
        // "Dash" and seconds 3, tenths 5, so the expiry is now + 3500 ms.
        if (matcher.matches()) {
            String ability = matcher.group(1);
            String time = matcher.group(2);
            String[] timeParts = time.replace("s", "").split("\\.");
            int seconds = Integer.parseInt(timeParts[0]);
            int tenths = timeParts.length > 1 ? Integer.parseInt(timeParts[1]) : 0;
            long expirationTime = System.currentTimeMillis() + (seconds * 1000L + tenths * 100L);
            Cooldowns.setActionBarText(ability, expirationTime);
        }
    }

}
