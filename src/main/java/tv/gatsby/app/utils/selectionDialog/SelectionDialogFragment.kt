/*
 * Shows a bottom sheet with a fixed list of icon-and-label choices picked by the selection type in
 * its navigation arguments, and reports the pick through a listener passed in those same
 * arguments. The view binding exists only between onCreateView and onDestroyView. A click
 * dismisses the sheet first and then sends the listener either the item's resourceId or its index.
 */
package tv.gatsby.app.utils.selectionDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import tv.gatsby.app.R
import tv.gatsby.app.databinding.DialogFragmentSelectBinding
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class SelectionDialogFragment : BottomSheetDialogFragment() {

    private val args: SelectionDialogFragmentArgs by navArgs()

    private var _binding: DialogFragmentSelectBinding? = null
    /**
     * Throws IllegalStateException when read outside the view's lifetime, where _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentSelectBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectionItems = getSelectionItems(args.selectionType)
        binding.rvSelection.adapter =
            SelectionItemAdapter(selectionItems, object : OnItemClickListener<SelectionItem> {
                override fun onItemClicked(item: SelectionItem) {
                    dismiss()
                    // A resourceId of 0 falls back to the item's position in the list, e.g. the
                    // second item sends 1.
                    args.selectionListener.onSelectedListener(
                        if (item.resourceId == 0) selectionItems.indexOf(item) else item.resourceId
                    )
                }
            })
    }

    /**
     * Items are added in display order, which is also the order of the indexes a listener may
     * receive; USER_AVATAR gives camera then gallery, ATTACH_FOR_CHAT gives image camera, video
     * camera, then gallery.
     */
    private fun getSelectionItems(type: SelectionType): ArrayList<SelectionItem> {
        val selectionItems = arrayListOf<SelectionItem>()
        return when (type) {
            SelectionType.USER_AVATAR -> {
                selectionItems.add(
                    SelectionItem(
                        R.drawable.ic_camera_24,
                        getString(R.string.camera)
                    )
                )
                selectionItems.add(
                    SelectionItem(
                        R.drawable.ic_photo_library_24,
                        getString(R.string.gallery)
                    )
                )
                selectionItems
            }
            SelectionType.ATTACH_FOR_CHAT -> {
                selectionItems.add(
                    SelectionItem(
                        R.drawable.ic_camera_24,
                        getString(R.string.capture_image_from_camera)
                    )
                )
                selectionItems.add(
                    SelectionItem(
                        R.drawable.ic_videocam_24,
                        getString(R.string.capture_video_from_camera)
                    )
                )
                selectionItems.add(
                    SelectionItem(
                        R.drawable.ic_photo_library_24,
                        getString(R.string.image_video_from_gallery)
                    )
                )
                selectionItems
            }
            SelectionType.CHAT_MESSAGE -> {
                selectionItems.add(
                    SelectionItem(
                        R.drawable.ic_delete_24,
                        getString(R.string.delete)
                    )
                )
                selectionItems
            }
        }
    }

    /**
     * Serializable so the type can be carried as a navigation argument.
     */
    enum class SelectionType : Serializable {
        USER_AVATAR,
        ATTACH_FOR_CHAT,
        CHAT_MESSAGE
    }

    /**
     * Serializable so an implementation can travel in the fragment's navigation arguments; it
     * receives the index or resource id chosen in onViewCreated.
     */
    interface OnSelectionDialogListener : Serializable {
        fun onSelectedListener(index: Int)
    }
}
