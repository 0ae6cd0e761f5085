/*
 * Composable building blocks for text: plain styled text, text with one tappable span, a labelled
 * text field with an error line and a password mask toggle, a selectable step card, and a gradient
 * brush. The card draws its background with the brush from GradientBackgroundBrush. The card's
 * selected flag is a MutableState owned by the caller, so a change made there recomposes the card.
 * The field's mask flag is kept locally with rememberSaveable.
 */
package presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import data.enum_.StepTypes
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.painterResource
import presentation.theme.BOLD_SILVER_BACKGROUND_COLOR
import presentation.theme.blackTextColor
import presentation.theme.darkPurple
import presentation.theme.gray2
import presentation.theme.grayTextColor

/**
 * Thin wrapper over Text whose defaults are 12sp normal weight in blackTextColor; a passed style
 * replaces the default style entirely rather than merging with it.
 */
@Composable
fun AppText(
    text:String = "Text Here",
    modifier: Modifier = Modifier,
    style:TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    color:Color = blackTextColor,
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style
    )
}


/**
 * Shows baseText followed by annotatedText and fires onClicked only when the tap lands on the
 * annotatedText span, not on the base part.
 */
@Composable
fun AnnotatedClickableText(
    modifier: Modifier,
    baseText: String = "first ",
    baseTextColor: Color = blackTextColor,
    annotatedTextTag:String = "Annotated",
    annotatedText: String = "annotated",
    annotatedTextStyle: SpanStyle = SpanStyle(
        color = darkPurple,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    ),
    onClicked: () -> Unit = {}
){

    // Both parts are built into one string so that tap offsets index the combined text.
    val annotatedString = buildAnnotatedString {

        withStyle(style = SpanStyle(color = baseTextColor, fontSize = 13.sp)){
            append(baseText)
        }

        // The annotation opened here is closed by pop() after the span, so it covers exactly
        // annotatedText. With the defaults, "first " fills offsets 0 to 5 and "annotated" fills
        // offsets 6 to 14.
        pushStringAnnotation(tag = annotatedTextTag, annotation = annotatedText)
        withStyle(style = annotatedTextStyle) {
            append(annotatedText)
        }
        pop()
    }


    // The click handler is remembered against the string, tag and callback, so it is rebuilt only
    // when one of those changes.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        onClick = remember(annotatedString, annotatedTextTag, onClicked) {
            {
                    // ClickableText passes the character offset of the tap. Querying annotations
                    // from offset to offset returns those that cover it. With the defaults, offset
                    // 3 finds none and nothing happens, while offset 8 matches the tag and calls
                    // onClicked.
                    offset ->
                if(
                    annotatedString.getStringAnnotations(
                        tag = annotatedTextTag,
                        start = offset,
                        end = offset
                    ).isNotEmpty()
                ){
                    onClicked()
                }
            }
        }
    )
}




/**
 * The opt-in is needed because painterResource with a string path is experimental API.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun AppTextField(
    modifier: Modifier,
    value: String,
    error: String? = null,
    hintLabel: String,
    placeHolder:String = "",
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    hintColor:Color = grayTextColor,
    singleLine : Boolean = true,
    maxLines: Int = 1,
    showingIndicator:Boolean = true,
    trailingIconAction:(@Composable ()->Unit)? = null,
    onValueChanged: (String) -> Unit = {}
){
    // Starts true only when the caller passed a PasswordVisualTransformation. The comparison is
    // made against a new instance, so it relies on that class's equality. rememberSaveable keeps
    // the flag across configuration changes.
    var passwordVisible by rememberSaveable {
        mutableStateOf(visualTransformation == PasswordVisualTransformation())
    }

    // Masking applies only when the caller asked for a password transformation and the flag is
    // true. Any other transformation the caller passes is replaced with None here.
    val newVisualTransformation = if (visualTransformation == PasswordVisualTransformation() && passwordVisible) PasswordVisualTransformation() else VisualTransformation.None

    // The Column stacks the optional error text directly under the field.
    Column {
        TextField(
            value = value,
            onValueChange = onValueChanged,
            modifier = modifier,
            textStyle = TextStyle(
                color = blackTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            ),
            label = {
                Text(hintLabel, color = hintColor)
            },
            placeholder = {
                Text(placeHolder, color = grayTextColor)
            },

            trailingIcon = {
                if (visualTransformation == PasswordVisualTransformation()) {
                    // Each tap flips the flag, which recomposes the field and switches between
                    // masked and plain text.
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        // For password fields this icon replaces trailingIconAction, so a custom
                        // trailing icon is shown only on non-password fields.
                        Icon(
                            painterResource("flag.xml"),
                            contentDescription = if (passwordVisible) "Show password" else "Hide password"
                        )
                    }
                } else
                    trailingIconAction?.invoke()
            },
            visualTransformation = newVisualTransformation,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                focusedIndicatorColor = if(showingIndicator) gray2 else Color.Transparent,
                unfocusedIndicatorColor = if(showingIndicator) grayTextColor else Color.Transparent,
            )
        )

        // The error line appears only for a non-null error. An empty string still adds an empty
        // Text.
        if (error != null) {
            Text(
                error,
                modifier = modifier,
                color = MaterialTheme.colors.error
            )
        }
    }
}




/**
 * Card for one step. It shows typeText, then either the animated text when selected or a logo when
 * not. When selected it takes animatedWidth in dp; otherwise it is a fixed 100dp wide.
 */
@OptIn(ExperimentalResourceApi::class)
@Composable
fun TextWithBackgroundBorder(
    text: String,
    isSelected:MutableState<Boolean>,
    type: StepTypes,
    typeText: String,
    animatedWidth: Float
) {

    val selectedColor = Color.Red
    // A selected card gets a red border, and any other card a white one.
    val borderColor = if (isSelected.value) selectedColor else Color.White


    // Modifiers apply in order: size, then the gradient background, then a 3dp rounded border,
    // then 4dp inner padding for the content.
    Box(
        modifier = Modifier
            .width(if (isSelected.value) animatedWidth.dp else 100.dp)
            .height(380.dp)
            .background(
                brush = GradientBackgroundBrush(
                    vertical = true,
                    listOf(BOLD_SILVER_BACKGROUND_COLOR,
                        Color(0xFF0D0D0C))
                )
            )
            .border( 3.dp, borderColor,RoundedCornerShape(20.dp))
            .padding(4.dp) ,
    ) {


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The type heading is always shown, whatever the selection state.
            Text(
                text = typeText,
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
            )


            if (isSelected.value) {
                // When text changes, the old and new values fade across over 500ms.
                AnimatedContent(
                    targetState = text,
                    transitionSpec = {
                        fadeIn(animationSpec = tween(500, easing = FastOutSlowInEasing)) with
                                fadeOut(animationSpec = tween(500, easing = FastOutSlowInEasing))

                    }
                ) {

                    // The Crossfade receives the same value as AnimatedContent's content lambda,
                    // so a change animates through both layers.
                    Crossfade(targetState = it,
                        modifier = Modifier.padding(16.dp)) {
                        // This block is only composed while selected, but the flag is read again
                        // when the text is built. If the flag reads false at that moment, typeText
                        // is shown instead.
                        val newText = if(!isSelected.value) typeText else it

                        Text(
                            text = newText,
                            modifier = Modifier
                                .padding(top = 8.dp, bottom = 8.dp)
                                .align(Alignment.CenterHorizontally),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 22.sp,)
                        )
                    }

                }
            }
            // The logo stands in for the animated text on unselected cards.
            if(!isSelected.value)
                Image(painter = painterResource("logo.xml"), contentDescription = null,
                    modifier = Modifier.width(85.dp)
                        .height(85.dp)
                        .padding(bottom = 8.dp))
        }

    }
}



/**
 * Builds a two-point linear gradient that starts at the top-left corner.
 */
@Composable
fun GradientBackgroundBrush(vertical: Boolean, colors: List<Color>): Brush {
    // An infinite coordinate makes the gradient end at the far edge of the area it is drawn in. A
    // vertical gradient runs from top to bottom, and a horizontal one from left to right.
    val endOffset = if (vertical) {
        Offset(0f, Float.POSITIVE_INFINITY)
    } else {
        Offset(Float.POSITIVE_INFINITY, 0f)
    }
    return Brush.linearGradient(
        colors = colors,
        start = Offset.Zero,
        end = endOffset
    )
}
