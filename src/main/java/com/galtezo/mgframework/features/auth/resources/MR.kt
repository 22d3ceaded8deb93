/*
 * Wraps the auth feature's generated Android resource ids in moko-resources types, grouped by kind
 * in nested container objects. Only strings and images hold entries here. The plurals, fonts,
 * files and colors containers are declared empty.
 */
package com.galtezo.mgframework.features.auth.resources

import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FileResource
import dev.icerock.moko.resources.FontResource
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.PluralsResource
import dev.icerock.moko.resources.ResourceContainer
import dev.icerock.moko.resources.StringResource

object MR {
  /**
   * Property names match the R.string ids one to one. Renaming or removing a key in the string
   * resources breaks the matching R reference here at compile time until this line is updated.
   */
  object strings: ResourceContainer<StringResource> {
    val SignIn_MainMessage = StringResource(R.string.SignIn_MainMessage)

    val SignIn_Google_Button = StringResource(R.string.SignIn_Google_Button)

    val SignIn_Email_Separator = StringResource(R.string.SignIn_Email_Separator)

    val SignIn_Email_Placeholder = StringResource(R.string.SignIn_Email_Placeholder)

    val SignIn_Email_Button = StringResource(R.string.SignIn_Email_Button)

    val SignIn_Terms_FirstPart = StringResource(R.string.SignIn_Terms_FirstPart)

    val SignIn_Terms_TermsAndConditions = StringResource(R.string.SignIn_Terms_TermsAndConditions)

    val SignIn_Terms_SecondPart = StringResource(R.string.SignIn_Terms_SecondPart)

    val SignIn_Terms_PrivacyPolicy = StringResource(R.string.SignIn_Terms_PrivacyPolicy)

    val SignIn_Email_Error = StringResource(R.string.SignIn_Email_Error)

    val SignIn_Email_ExpiredError = StringResource(R.string.SignIn_Email_ExpiredError)

    val EmailSent_Title = StringResource(R.string.EmailSent_Title)

    val EmailSent_Body_First = StringResource(R.string.EmailSent_Body_First)

    val EmailSent_Body_Second = StringResource(R.string.EmailSent_Body_Second)

    val EmailSent_Button = StringResource(R.string.EmailSent_Button)
  }

  object plurals: ResourceContainer<PluralsResource>

  /**
   * Each entry wraps an R.drawable id, so adding an image here needs a matching drawable resource
   * first.
   */
  object images: ResourceContainer<ImageResource> {
    val google = ImageResource(R.drawable.google)

    val link = ImageResource(R.drawable.link)
  }

  object fonts: ResourceContainer<FontResource>

  object files: ResourceContainer<FileResource>

  object colors: ResourceContainer<ColorResource>
}
